package com.lanbetec.photoeditor.picturelock.photocollage;

import java.util.ArrayList;

import collage.CollageImageItem;

/**
 * The plain grid templates, built in code. Slot frames are fractions of the collage (0..1); the
 * previews are the assets under template/. The six-photo templates come first.
 */
public final class DefaultTemplates {
    public static final String PREVIEW_FOLDER = "template/";

    private DefaultTemplates() {
    }

    public static ArrayList<TemplateItem> getTemplates() {
        ArrayList<TemplateItem> list = new ArrayList<>();
        // Six photos: two columns of three, three columns of two
        list.add(grid("6_1", 2, 3));
        list.add(grid("6_2", 3, 2));
        // Five photos: two on top, three below
        list.add(template("5_1", new float[][]{
                {0f, 0f, 0.5f, 0.5f}, {0.5f, 0f, 1f, 0.5f},
                {0f, 0.5f, 1f / 3f, 1f}, {1f / 3f, 0.5f, 2f / 3f, 1f}, {2f / 3f, 0.5f, 1f, 1f}}));
        // Four photos: a 2x2 grid, one large on top with three below
        list.add(grid("4_1", 2, 2));
        list.add(template("4_2", new float[][]{
                {0f, 0f, 1f, 0.6f},
                {0f, 0.6f, 1f / 3f, 1f}, {1f / 3f, 0.6f, 2f / 3f, 1f}, {2f / 3f, 0.6f, 1f, 1f}}));
        // Three photos: three columns, one large left with two stacked right
        list.add(grid("3_1", 3, 1));
        list.add(template("3_2", new float[][]{
                {0f, 0f, 0.5f, 1f}, {0.5f, 0f, 1f, 0.5f}, {0.5f, 0.5f, 1f, 1f}}));
        // Two photos: side by side, one above the other
        list.add(grid("2_1", 2, 1));
        list.add(grid("2_2", 1, 2));
        // One photo filling the collage
        list.add(grid("1_1", 1, 1));
        return list;
    }

    /**
     * columns x rows equal cells, filled row by row.
     */
    public static TemplateItem grid(String name, int columns, int rows) {
        float[][] bounds = new float[columns * rows][];
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                bounds[row * columns + column] = new float[]{
                        (float) column / columns, (float) row / rows,
                        (float) (column + 1) / columns, (float) (row + 1) / rows};
            }
        }
        return template(name, bounds);
    }

    /**
     * One template named after its preview image, with a slot for each {left, top, right, bottom}.
     */
    public static TemplateItem template(String name, float[][] bounds) {
        TemplateItem item = new TemplateItem();
        item.path = TemplateLoader.ASSET_PREFIX + PREVIEW_FOLDER + name + ".png";
        for (float[] bound : bounds) {
            item.imageItems.add(new CollageImageItem(bound[0], bound[1], bound[2], bound[3]));
        }
        return item;
    }
}
