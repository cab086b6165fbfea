/*
 * HeaderComponent with one library-restricted method that tests a boolean and returns a boolean.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public interface BooleanChecker extends HeaderComponent
{
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean check(boolean value);

}
