/*
 * Runs RolloverExample.main with a 10-day shift while System.out is captured, then checks the
 * printed text. It expects the model list heading, exactly 30 model lines, exactly 5 Success
 * changes each moved by exactly 10 days, and one task line.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class RolloverExampleTest
{
  /**
   * Matches old -> new, each as yyyy-MM-dd HH:mm, then two spaces and Success; groups 1 and 2 are
   * the two dates.
   */
  private static final Pattern CHANGE = Pattern.compile("(\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d) -> (\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d)  Success");

  @Test
  void printsTheModelsAndMovesEveryStoredDateByTheGivenDays() throws Exception
  {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed));
    try
    {
      RolloverExample.main(new String[] {"10"});
    }
    finally
    {
      // Restored in finally so a failing main does not leave later output going into the buffer.
      System.setOut(out);
    }

    List<String> lines = printed.toString().lines().collect(Collectors.toList());
    assertTrue(lines.contains("Installed content models (handle, name, features):"));
    assertEquals(30, lines.stream().filter(l -> l.matches("  (bb-|resource/).*\\[.*\\]")).count());
    DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    List<String> changes = lines.stream().filter(l -> CHANGE.matcher(l).find()).collect(Collectors.toList());
    assertEquals(5, changes.size());
    for (String change : changes)
    {
      Matcher m = CHANGE.matcher(change);
      // find must succeed before group can be read; the filter above already showed each line
      // matches.
      m.find();
      assertEquals(LocalDateTime.parse(m.group(1), format).plusDays(10), LocalDateTime.parse(m.group(2), format));
    }
    assertTrue(lines.contains("  task \"Pick a project\"   due 2027-02-01 09:00"));
  }
}
