/*
 * Local broadcast receiver tied to one SSPExtFragment. The refresh action makes the fragment
 * reload its data, and the finish action closes its host Activity.
 */
package com.velderio.ssp.base.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FragmentReceiver extends BroadcastReceiver {

    final SSPExtFragment owner;

    FragmentReceiver(SSPExtFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // Actions are matched against the fragment's constants, and any other action is ignored.
        if (SSPExtFragment.ACTION_REFRESH.equals(intent.getAction())) {
            // 刷新数据
            owner.loadData();
        } else if (SSPExtFragment.ACTION_FINISH.equals(intent.getAction())) {
            // 关闭Activity
            if (owner.getActivity() != null) {
                // getActivity() is null when the fragment is not attached, so finish runs only
                // while it is attached.
                owner.getActivity().finish();
            }
        }
    }
}
