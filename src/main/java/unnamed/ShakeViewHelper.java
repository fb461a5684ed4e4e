/*
 * Asks the shake handler that CShakeView exposes for the wrapped view to refresh.
 */
package unnamed;

import cn.ralrotra.client3201443.view.CShakeView;

public class ShakeViewHelper
{
  public final CShakeView shakeView;

  public ShakeViewHelper(CShakeView shakeView)
  {
    this.shakeView = shakeView;
  }

  public void refreshShake() {
    CShakeView.getShakeHandler(this.shakeView).refresh();
  }
}
