package com.synelia.wheelpicker;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int enter_anim = 2130771989;
        public static final int out_anim = 2130771990;

        private anim() {
        }
    }

    public static final class color {
        public static final int picker_confirm = 2131099835;
        public static final int province_line_border = 2131099844;

        private color() {
        }
    }

    public static final class drawable {
        public static final int wheel_bg = 2131230925;
        public static final int wheel_val = 2131230926;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_cancel = 2131296320;
        public static final int btn_confirm = 2131296321;
        public static final int id_city = 2131296405;
        public static final int id_district = 2131296407;
        public static final int id_province = 2131296408;

        private id() {
        }
    }

    public static final class layout {
        public static final int ppw_wheel_picker_view = 2131493037;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755082;
        public static final int btn_cancel = 2131755110;
        public static final int btn_confirm = 2131755111;

        private string() {
        }
    }

    public static final class style {
        public static final int Animation = 2131820548;

        private style() {
        }
    }
}
