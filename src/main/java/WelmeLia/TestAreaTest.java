package WelmeLia;

import com.sun.lwuit.TextArea;

public class TestAreaTest  extends TextArea
{
  /**
   * public scroll method for conditional set position each time
   */
  public void moveIndexUp()
  {
      // Scrolls to the top so each new page starts at its first line.
      setScrollY(0);
      repaint();
  }
}
