/*
 * Click listener for the shortcut list's home entry; it starts the main activity from the
 * adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3201443.main;

final class HomeNavigationListener implements View.OnClickListener {
    private ShortcutListAdapter adapter;

    HomeNavigationListener(ShortcutListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, main.class);
        // CLEAR_TOP with SINGLE_TOP returns to an existing main activity in the task and removes
        // the ones above it, instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.adapter.context.startActivity(intent);
    }
}
