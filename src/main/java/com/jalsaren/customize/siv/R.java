package com.jalsaren.customize.siv;

public final class R {
    public static final class attr {
        public static final int border_color = 2130771969;
        public static final int border_width = 2130771968;
        public static final int displayType = 2130772345;
        public static final int img = 2130772344;
        public static final int scaleType = 2130772346;
    }
    public static final class id {
        public static final int center_crop = 2131689558;
        public static final int center_inside = 2131689559;
        public static final int circle = 2131689553;
        public static final int five_pointed_star = 2131689554;
        public static final int fix_XY = 2131689560;
        public static final int oval = 2131689555;
        public static final int rect = 2131689556;
        public static final int round_rect = 2131689557;
    }
    public static final class string {
        public static final int app_name = 2131230889;
    }
    public static final class styleable {
        /**
         *  SImageView 样式
         *  @see #SImageView_border_color
         *  @see #SImageView_border_width
         *  @see #SImageView_displayType
         *  @see #SImageView_img
         *  @see #SImageView_scaleType
         */
        public static final int[] SImageView = {
                0x7f010000, 0x7f010001, 0x7f010178, 0x7f010179,
                0x7f01017a
        };

        /** 颜色描边 */
        public static final int SImageView_border_color = 1;

        /** border_width */
        public static final int SImageView_border_width = 0;

        /** 显示类型 */
        public static final int SImageView_displayType = 3;

        /** 图片源 */
        public static final int SImageView_img = 2;

        /** scaleType图片拉伸类型 */
        public static final int SImageView_scaleType = 4;
    }
}
