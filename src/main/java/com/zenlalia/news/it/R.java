package com.zenlalia.news.it;

public final class R {
    public static final class anim {
        public static final int slide_in=0x7f030000;
        public static final int slide_out=0x7f030001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int bottom_shadow=0x7f020000;

        public static final int ic_back=0x7f020001;

        public static final int ic_bookmark=0x7f020002;

        public static final int ic_browse=0x7f020003;

        public static final int ic_close=0x7f020004;

        public static final int ic_facebook=0x7f020005;

        public static final int ic_forward=0x7f020006;

        public static final int ic_googleplus=0x7f020007;

        public static final int ic_instapaper=0x7f020008;

        public static final int ic_pocket=0x7f020009;

        public static final int ic_share=0x7f02000a;

        public static final int ic_twitter=0x7f02000b;

        public static final int ic_unbookmark=0x7f02000c;

        public static final int icon=0x7f02000d;

        public static final int progress=0x7f02000e;

        public static final int screen=0x7f02000f;

        public static final int top_shadow=0x7f020010;
    }
    public static final class string {
        public static final int activity_name=0x7f050000;
        public static final int app_name=0x7f050001;
        public static final int launcher_name=0x7f050002;
    }
    public static final class style {
        public static final int DialogAnimation=0x7f060000;
    }
    public static final class xml {
        public static final int config=0x7f040000;
        public static final int file_paths=0x7f040001;
    }
}
