/*
 * JSON model that pairs a name with a JSONArray of items, plus a shared MultiHandler adapter built
 * with kind 1.
 */
package app.ui2;

import model.JsonModel;

import org.json.JSONArray;

public final class JsonArrayHolder implements JsonModel {
    public static final MultiHandler ADAPTER = new MultiHandler(1);
    public final String name;
    public final JSONArray items;

    public JsonArrayHolder(String name, JSONArray items) {
        this.name = name;
        this.items = items;
    }
}
