/*
 * Declares the migration link view of the card migration layout and the fragment variable, with
 * the static inflate and bind entry points. The setter is abstract, so storing the fragment and
 * refreshing the views belong to a subclass, and getFragment only reads mFragment back.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elterix.transit.ui.R;

/**
 * Base binding for the card migration page: the migration link and the fragment variable.
 */
public abstract class TransitFragmentCardMigrationBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvMigration;

    /**
     * Public and nullable; it stays null until setFragment or a direct write sets it.
     */
    @Nullable
    public com.elterix.transit.ui.card.migration.CardMigrationFragment mFragment;

    /**
     * Only one view is passed in; _localFieldCount is how many observable fields the subclass
     * tracks.
     */
    public TransitFragmentCardMigrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvMigration
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMigration = tvMigration;
    }

    public abstract void setFragment(@Nullable com.elterix.transit.ui.card.migration.CardMigrationFragment fragment);

    @Nullable
    public com.elterix.transit.ui.card.migration.CardMigrationFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static TransitFragmentCardMigrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; attachToRoot chooses whether the new root is
        // added to root or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransitFragmentCardMigrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TransitFragmentCardMigrationBinding>inflateInternal(inflater, R.layout.transit_fragment_card_migration, root, attachToRoot, component);
    }

    @NonNull
    public static TransitFragmentCardMigrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransitFragmentCardMigrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add the returned root to a container
        // itself.
        return ViewDataBinding.<TransitFragmentCardMigrationBinding>inflateInternal(inflater, R.layout.transit_fragment_card_migration, null, false, component);
    }

    public static TransitFragmentCardMigrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransitFragmentCardMigrationBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view; the cast holds only if that view came from the card migration
        // layout.
        return (TransitFragmentCardMigrationBinding) bind(component, view, R.layout.transit_fragment_card_migration);
    }
}
