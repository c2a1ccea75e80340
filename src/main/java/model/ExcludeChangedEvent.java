package model;

/** The list of excluded folders changed. */
public class ExcludeChangedEvent {
}
