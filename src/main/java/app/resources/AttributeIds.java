/*
 * Holds five public constant int arrays of attribute ids, each listed in ascending numeric order,
 * with some values shared between arrays; 2130969318, for instance, appears in every array except
 * attrsPrimary.
 */
package app.resources;

public abstract class AttributeIds {
    public static final int[] attrsPrimary = {2130969246, 2130969263, 2130969265, 2130969271, 2130970074, 2130970080, 2130970119};
    public static final int[] attrsSecondary = {2130969318};
    public static final int[] attrsTertiary = {2130968648, 2130969045, 2130969107, 2130969318, 2130969893, 2130970082};
    public static final int[] attrsQuaternary = {2130968648, 2130969045, 2130969318, 2130969577, 2130969820, 2130969821};
    public static final int[] attrsQuinary = {2130968578, 2130968648, 2130969045, 2130969274, 2130969275, 2130969277, 2130969318,
            2130969320, 2130969821, 2130970016, 2130970081, 2130970082, 2130970198};
}
