// Stand-in for the platform's annotation that marks public API.
package blackboard.platform.api;

import java.lang.annotation.Documented;

@Documented
public @interface PublicAPI
{
  Visibility visibility();

  Volatility volatility();

  String rationale();
}
