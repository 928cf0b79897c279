package com.pritalio.malaysiaforeignerworker;

import com.android.volley.Response;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills MainActivity's items from the list JSON and then gives the grid its adapter.
 */
public final class ListLoadCallback implements Response.Listener<JSONArray> {
    public final MainActivity activity;

    public ListLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONArray jsonArray) {
        // The loading indicators are hidden before parsing, so they stay hidden even if parsing
        // fails.
        this.activity.loadingAnimation.pauseAnimation();
        this.activity.progressBar.setVisibility(8);
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getString throws on a missing key, which ends the loop. Items added before it
                // stay in the list, but the adapter is never set.
                String string = jsonObject.getString("titel");
                String string2 = jsonObject.getString("imglink");
                String string3 = jsonObject.getString("weblink");
                MainActivity mainActivity = this.activity;
                // A new map for each item, so every list entry keeps its own values. settingsMap
                // is left holding the last item.
                mainActivity.settingsMap = new HashMap();
                this.activity.settingsMap.put("titel", string);
                this.activity.settingsMap.put("imglink", string2);
                this.activity.settingsMap.put("weblink", string3);
                MainActivity mainActivity2 = this.activity;
                mainActivity2.items.add(mainActivity2.settingsMap);
            }
            // The adapter is attached once, after every item is in the list.
            this.activity.gridView.setAdapter(this.activity.gridAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
