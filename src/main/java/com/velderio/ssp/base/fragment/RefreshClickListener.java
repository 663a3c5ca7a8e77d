/*
 * Reloads the owner's data on every click through loadData, with no once-only guard.
 */
package com.velderio.ssp.base.fragment;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final SSPExtFragment owner;

    RefreshClickListener(SSPExtFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.loadData();
    }
}
