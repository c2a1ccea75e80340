package com.lanbetec.photoeditor.picturelock.photocollage;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

import collage.CollageImageItem;

/**
 * Reads the frame templates shipped as assets under frame/. Each template is a pair of files:
 * NAME.txt with one slot per line ("left top right bottom", fractions of the collage, in drawing
 * order) and NAME.png, its preview. Templates are listed in name order.
 */
public final class TemplateLoader {
    /**
     * Put before an asset path in TemplateItem.path; TemplateAdapter strips it again.
     */
    public static final String ASSET_PREFIX = "assets://";
    public static final String FRAME_FOLDER = "frame";

    private TemplateLoader() {
    }

    /**
     * A template file that cannot be read is skipped; a missing folder gives an empty list.
     */
    public static ArrayList<TemplateItem> loadTemplates(Context context) {
        ArrayList<TemplateItem> list = new ArrayList<>();
        AssetManager assets = context.getAssets();
        String[] names;
        try {
            names = assets.list(FRAME_FOLDER);
        } catch (Exception e) {
            e.printStackTrace();
            return list;
        }
        if (names == null) {
            return list;
        }
        Arrays.sort(names);
        for (String name : names) {
            if (!name.endsWith(".txt")) {
                continue;
            }
            String base = name.substring(0, name.length() - 4);
            TemplateItem item = new TemplateItem();
            item.path = ASSET_PREFIX + FRAME_FOLDER + "/" + base + ".png";
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(FRAME_FOLDER + "/" + name)))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] values = line.split("\\s+");
                    item.imageItems.add(new CollageImageItem(Float.parseFloat(values[0]), Float.parseFloat(values[1]),
                            Float.parseFloat(values[2]), Float.parseFloat(values[3])));
                }
            } catch (Exception e) {
                Log.e("TemplateLoader", "Cannot read template " + name, e);
                continue;
            }
            if (!item.imageItems.isEmpty()) {
                list.add(item);
            }
        }
        return list;
    }
}
