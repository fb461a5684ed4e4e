/*
 * Click handler for an action item in a list row, which picks how to launch the item by its type.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3201443.main;

final class ActionItemClickListener implements View.OnClickListener {
    private ItemHolder holder;
    private ActionItem item;

    ActionItemClickListener(ItemHolder holder, ActionItem item) {
        this.holder = holder;
        this.item = item;
    }
    
    public final void onClick(View view)
    {
        // Any type but 250 and 260 launches directly. Type 250 falls through to the final branch,
        // which launches the same way, so only type 260 behaves differently.
        if((this.item.type != 250) && (this.item.type != 260)) {
            ActionLauncher.launch(this.holder.context, this.item, null);
        } else if (item.type == 260) {
            // Type 260 acts only on tablets, where the launch flag is "1" or "0" depending on
            // main.fromActivity(...).enabled. On other devices the click does nothing.
            if (DisplayUtil.isTablet(holder.context)) {
                if (main.fromActivity(holder.activity).enabled) {
                    ActionLauncher.launchWithFlag(holder.activity, item, "1", null,
                            null);
                } else {
                    ActionLauncher.launchWithFlag(holder.activity, item, "0", null,
                            null);
                }
            }
        } else {
            ActionLauncher.launch(holder.context, item, null);
        }
    }
}
