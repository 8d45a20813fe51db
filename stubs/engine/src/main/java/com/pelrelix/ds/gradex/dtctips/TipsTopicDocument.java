package com.pelrelix.ds.gradex.dtctips;

/** Stand-in for the engine's reference to one repair information topic, found by its search path. */
public class TipsTopicDocument {

    private final String searchPath;

    /** The further details of a topic are not used here and may be null. */
    public TipsTopicDocument(String searchPath, String title, String description, String language) {
        this.searchPath = searchPath;
    }

    /** The topic's path, e.g. its id and version joined with "/". */
    public String getSearchPath() {
        return searchPath;
    }
}
