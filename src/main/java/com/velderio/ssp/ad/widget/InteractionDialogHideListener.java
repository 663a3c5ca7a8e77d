/*
 * Links the interaction view's hide event to its dialog, so a close tap dismisses the dialog and
 * triggers its dismiss reporting.
 */
package com.velderio.ssp.ad.widget;

class InteractionDialogHideListener implements InteractionAdView.OnInteractionAdHideListener {

    final InteractionAdDialog dialog;

    InteractionDialogHideListener(InteractionAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onHide() {
        dialog.hideDialog();
    }
}
