#!/usr/bin/env bash
# Run by pom.xml once Maven has copied each AAR into target/aar: unpacks them, puts their
# classes on the class path, packages all resources and assets with Debian's aapt, compiles an
# R class for each AAR package that has resources, and tells Robolectric where the app lies.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/gen" && mkdir -p "$t/gen" "$t/classes" "$t/test-classes/com/android/tools"

libraries=()
resources=(-S src/main/res)
for file in "$t"/aar/*.aar; do
    aar=${file%.aar}
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    if [ -f "$aar/classes.jar" ]; then (cd "$t/classes" && unzip -qo "$aar/classes.jar"); fi
    if [ -d "$aar/res" ]; then libraries+=("$aar"); resources+=(-S "$aar/res"); fi
done

aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml "${resources[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/gen" -F "$t/resources.ap_"

# The app keeps its committed R; each library gets a copy of the merged one under its package.
generated=$t/gen/R.java
for aar in "${libraries[@]}"; do
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    mkdir -p "$t/gen/r/${package//.//}"
    sed "s/^package .*;/package $package;/" "$generated" > "$t/gen/r/${package//.//}/R.java"
done
javac -nowarn -d "$t/classes" $(find "$t/gen/r" -name R.java)

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zenlalia.news.it
PROPERTIES
