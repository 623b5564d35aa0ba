// Stand-in for the platform's rich text value.
package blackboard.base;

public class FormattedText
{
  private final String _text;

  public FormattedText(String text)
  {
    _text = text;
  }

  public String getText()
  {
    return _text;
  }
}
