// Stand-in for the platform's extension registry: reads the declarations in the resource
// extensions.txt, one "point=class" a line.
package blackboard.platform.extension.service;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExtensionRegistry
{
  public static final String DECLARATIONS = "extensions.txt";

  /**
   * A new instance of each class declared for the point, in the order they are declared.
   */
  @SuppressWarnings("unchecked")
  public <T> Collection<T> getExtensions(String point) throws IOException, ReflectiveOperationException
  {
    List<T> extensions = new ArrayList<>();
    ClassLoader loader = ExtensionRegistry.class.getClassLoader();
    try (InputStream in = loader.getResourceAsStream(DECLARATIONS))
    {
      if (in == null)
      {
        throw new IOException("No " + DECLARATIONS + " on the class path");
      }
      BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
      for (String line; (line = reader.readLine()) != null;)
      {
        String[] declaration = line.split("=", 2);
        if (!line.startsWith("#") && declaration.length == 2 && declaration[0].trim().equals(point))
        {
          extensions.add((T) loader.loadClass(declaration[1].trim()).getDeclaredConstructor().newInstance());
        }
      }
    }
    return extensions;
  }
}
