/*
 * Handles the announcement response. Only when the HTTP call succeeds, the body is present and its
 * message equals "ok" in any letter case does it act: it sorts the returned list, appends its
 * first three entries to the fragment's member card items, and calls runF3 if the fragment is
 * attached and that list is non-empty.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Model.Announcement;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Keeps the three newest announcements and shows them once the fragment is attached.
class AnnouncementCallback implements Callback<Announcement> {
    final HomeFragment fragment;

    AnnouncementCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Announcement> call, Response<Announcement> response) {
        if (response.isSuccessful()) {
            Announcement data = response.body();
            if (data != null) {
                try {
                    List<Announcement.CltAnnc> itemList = data.getCltAnnc();
                    if (itemList != null){
                        if (data.getMsg().equalsIgnoreCase("ok")){
                            // The sort works in place on the list from the response body, so
                            // indices 0 to 2 hold the newest entries afterwards.
                            Collections.sort(itemList,new AnnouncementDateComparator(this));
                            for (int i = 0; i < itemList.size(); i++) {
                                // With five items, indices 0, 1 and 2 are added; with two items,
                                // both are added. The shared list is not cleared here, so new
                                // entries join whatever it already holds.
                                if(i<3) {
                                    HomeFragment.getMemberCardItems(fragment).add(itemList.get(i));
                                }
                            }
                            if (fragment.isAdded() && HomeFragment.getMemberCardItems(fragment).size() > 0) {
                                HomeFragment.runF3(fragment);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onFailure(Call<Announcement> call, Throwable t) {
        // no-op
    }
}
