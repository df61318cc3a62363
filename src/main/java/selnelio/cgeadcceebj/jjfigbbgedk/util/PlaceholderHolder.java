/*
 * Empty package-private class with no fields, methods or behavior.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

class PlaceholderHolder
{
}
