/*
 * Holds a MiscOptionPanel reference and a public changed flag that starts true.
 */
package otac.arawak.jahsing2;

public class SKINHOLDER
{
  public boolean changed = true;
  private final MiscOptionPanel miscOptionPanel;

  SKINHOLDER(MiscOptionPanel aMiscOptionPanel)
  {
    this.miscOptionPanel = aMiscOptionPanel;
  }

}
