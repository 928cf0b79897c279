package com.pritalio.malaysiaforeignerworker;

import android.widget.ProgressBar;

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
        this.activity.progressBar.setVisibility(ProgressBar.GONE);
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getString throws on a missing key, which ends the loop. Items added before it
                // stay in the list, but the adapter is never set.
                String title = jsonObject.getString("titel");
                String imgLink = jsonObject.getString("imglink");
                String webLink = jsonObject.getString("weblink");
                // A new map for each item, so every list entry keeps its own values. itemMap
                // is left holding the last item.
                this.activity.itemMap = new HashMap<>();
                this.activity.itemMap.put("titel", title);
                this.activity.itemMap.put("imglink", imgLink);
                this.activity.itemMap.put("weblink", webLink);
                this.activity.items.add(this.activity.itemMap);
            }
            // The adapter is attached once, after every item is in the list.
            this.activity.gridView.setAdapter(this.activity.gridAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
