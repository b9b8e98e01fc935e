/*
 * Callbacks SubscriptionItemAdapter fires from a row's taps, each handed the SubscriptionItem
 * shown in that row.
 */
package com.melmenex.b2c.nstoreb2c.activities.subscription;

public interface SubscriptionActionListener {
    public void onAdd(SubscriptionItem item);

    public void onCancel(SubscriptionItem item);

    public void onItemClick(SubscriptionItem item);

    public void onSkip(SubscriptionItem item);

    public void onUnskip(SubscriptionItem item);
}
