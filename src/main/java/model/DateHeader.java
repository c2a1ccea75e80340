package model;

import java.util.ArrayList;

/** A day header in the date grid: its text and the items of that day. */
public class DateHeader {
    public String header;
    public ArrayList<MediaItem> items = new ArrayList<>();
}
