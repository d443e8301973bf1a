/*
 * A shared instance of the adapter's item click listener that declares no members of its own.
 */
package app.home;

import app.home.adapter.HomeFenleRaAdapter;

public final class EmptyListener implements HomeFenleRaAdapter.OnItemClickListener {
    public static final EmptyListener INSTANCE = new EmptyListener();
}
