/*
 * Adds a fragment to a container view in one FragmentManager transaction; Guava Preconditions
 * throw NullPointerException first if the manager or fragment is null.
 */
package com.velvoro.velvoro.food.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.common.base.Preconditions;

public class ActivityUtil {

    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                             @NonNull Fragment fragment, int frameId) {
        Preconditions.checkNotNull(fragmentManager);
        Preconditions.checkNotNull(fragment);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(frameId, fragment);
        // commit schedules the transaction, so the fragment is not yet attached when this returns.
        fragmentTransaction.commit();
    }

}
