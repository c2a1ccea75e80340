/*
 * Holds attribute-id arrays for eight custom view groups, with int constants that give each
 * attribute's position inside its group's array. An index constant only means something for the
 * array whose name prefix it shares: App_FastScroller_Attrs_showBubble (6) selects the seventh id
 * of App_FastScroller_Attrs. Every array is in ascending numeric order, and each group's indices
 * run from 0 to its length minus one. Reordering an array would therefore shift every index
 * constant of that group.
 */
package com.lanbetec.photoeditor.picturelock;

/**
 * Declared abstract and holding only static members, so it is used through the class name and is
 * not instantiated directly.
 */
public abstract class ResourceAttrIds {
    /**
     * The single index 0 pairs with the one-element App_CustomTextView_Attrs array.
     */
    public static final int App_CustomTextView_Attrs_font_name = 0;
    /**
     * Nine indices, 0 to 8, match the nine entries of App_FastScroller_Attrs in the same order as
     * those ids.
     */
    public static final int App_FastScroller_Attrs_bubbleColor = 0;
    public static final int App_FastScroller_Attrs_bubbleSize = 1;
    public static final int App_FastScroller_Attrs_bubbleTextColor = 2;
    public static final int App_FastScroller_Attrs_bubbleTextSize = 3;
    public static final int App_FastScroller_Attrs_handleColor = 4;
    public static final int App_FastScroller_Attrs_hideScrollbar = 5;
    public static final int App_FastScroller_Attrs_showBubble = 6;
    public static final int App_FastScroller_Attrs_showTrack = 7;
    public static final int App_FastScroller_Attrs_trackColor = 8;
    /**
     * The ids sort ascending, so the much smaller first id in App_SpannedGridLayoutManager_Attrs
     * takes index 0.
     */
    public static final int App_SpannedGridLayoutManager_Attrs_android_orientation = 0;
    public static final int App_SpannedGridLayoutManager_Attrs_aspectRatio = 1;
    public static final int App_SpannedGridLayoutManager_Attrs_spanCount = 2;
    /**
     * Eight indices, 0 to 7; for example App_TwoLineSeekBar_Attrs at thumb_radius (7) reads
     * 2130969812, the last and largest id.
     */
    public static final int App_TwoLineSeekBar_Attrs_high_color = 0;
    public static final int App_TwoLineSeekBar_Attrs_line_color = 1;
    public static final int App_TwoLineSeekBar_Attrs_line_width = 2;
    public static final int App_TwoLineSeekBar_Attrs_nail_color = 3;
    public static final int App_TwoLineSeekBar_Attrs_nail_radius = 4;
    public static final int App_TwoLineSeekBar_Attrs_nail_stroke_width = 5;
    public static final int App_TwoLineSeekBar_Attrs_thumb_color = 6;
    public static final int App_TwoLineSeekBar_Attrs_thumb_radius = 7;
    /**
     * Four indices match the four ids of App_UniversalMediaController_Attrs; uvv_scalable sits at
     * 3 because its id is the largest.
     */
    public static final int App_UniversalMediaController_Attrs_background_color = 0;
    public static final int App_UniversalMediaController_Attrs_icon_bottom_color = 1;
    public static final int App_UniversalMediaController_Attrs_icon_color = 2;
    public static final int App_UniversalMediaController_Attrs_uvv_scalable = 3;
    /**
     * Two indices for the two-element App_UniversalVideoView_Attrs array.
     */
    public static final int App_UniversalVideoView_Attrs_uvv_autoRotation = 0;
    public static final int App_UniversalVideoView_Attrs_uvv_fitXY = 1;
    /**
     * These indices and the two crop arrays drop the _Attrs suffix, so each index pairs with
     * App_crop_AspectRatioTextView or App_crop_UCropView by the rest of its prefix.
     */
    public static final int App_crop_AspectRatioTextView_ucrop_artv_ratio_title = 0;
    public static final int App_crop_AspectRatioTextView_ucrop_artv_ratio_x = 1;
    public static final int App_crop_AspectRatioTextView_ucrop_artv_ratio_y = 2;
    /**
     * Thirteen indices, 0 to 12, the widest range here, match the thirteen ids of
     * App_crop_UCropView.
     */
    public static final int App_crop_UCropView_ucrop_aspect_ratio_x = 0;
    public static final int App_crop_UCropView_ucrop_aspect_ratio_y = 1;
    public static final int App_crop_UCropView_ucrop_circle_dimmed_layer = 2;
    public static final int App_crop_UCropView_ucrop_dimmed_color = 3;
    public static final int App_crop_UCropView_ucrop_frame_color = 4;
    public static final int App_crop_UCropView_ucrop_frame_stroke_size = 5;
    public static final int App_crop_UCropView_ucrop_grid_color = 6;
    public static final int App_crop_UCropView_ucrop_grid_column_count = 7;
    public static final int App_crop_UCropView_ucrop_grid_row_count = 8;
    public static final int App_crop_UCropView_ucrop_grid_stroke_size = 9;
    public static final int App_crop_UCropView_ucrop_show_frame = 10;
    public static final int App_crop_UCropView_ucrop_show_grid = 11;
    public static final int App_crop_UCropView_ucrop_show_oval_crop_frame = 12;
    public static final int[] App_CustomTextView_Attrs = {2130969107};
    /**
     * Reading with an index from another group picks an unrelated id or, past the array's end,
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] App_FastScroller_Attrs = {2130968719, 2130968720, 2130968721, 2130968722, 2130969150, 2130969162, 2130969618, 2130969626, 2130969854};
    public static final int[] App_SpannedGridLayoutManager_Attrs = {16842948, 2130968638, 2130969642};
    public static final int[] App_TwoLineSeekBar_Attrs = {2130969163, 2130969327, 2130969328, 2130969496, 2130969497, 2130969498, 2130969811, 2130969812};
    public static final int[] App_UniversalMediaController_Attrs = {2130968662, 2130969181, 2130969182, 2130969899};
    public static final int[] App_UniversalVideoView_Attrs = {2130969897, 2130969898};
    public static final int[] App_crop_AspectRatioTextView = {2130969877, 2130969878, 2130969879};
    /**
     * Thirteen consecutive ids, each one larger than the last, so index order and numeric order
     * coincide for this group.
     */
    public static final int[] App_crop_UCropView = {2130969880, 2130969881, 2130969882, 2130969883, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892};
}
