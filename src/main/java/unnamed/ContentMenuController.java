/*
 * Hands a menu to ContentShowView and reloads it, passing whether OrgURL is non-empty; OrgURL must
 * not be null here.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client3201443.view.ContentShowView;

public class ContentMenuController
{
  public final ContentShowView contentView;

  public ContentMenuController(ContentShowView view)
  {
    this.contentView = view;
  }

  public void updateMenu(Menu menu) {
    this.contentView.mMenu = menu;
    this.contentView.reloadMenu(!this.contentView.OrgURL.equals(""));
  }
}
