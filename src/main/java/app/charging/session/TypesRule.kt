/*
 * Holds a connector-type selection as an array of TypeRule and reports whether it is partial;
 * equality and hashing go by array contents, not identity.
 */
package app.charging.session

class TypesRule(@JvmField val items: Array<TypeRule>) {

    companion object {
        @JvmField
        val TYPE_NAMES = arrayOf("Type1", "Type2", "Type3",
            "TepcoCHAdeMO", "Type2Combo", "Domestic")
    }

    /**
     * True only when at least one but fewer than six items are selected, six being the size of
     * TYPE_NAMES; two of six gives true, while zero or six gives false.
     */
    fun isPartiallySelected() =
        items.filter { it.selected }.let { filtered ->
            filtered.isNotEmpty() && filtered.size < TYPE_NAMES.size
        }

    override fun equals(other: Any?) = this === other
            || other is TypesRule && items.size == other.items.size
            && items.contentEquals(other.items)

    override fun hashCode(): Int {
        return items.contentHashCode()
    }

    override fun toString(): String {
        return "TypesRule(items=${items.contentToString()})"
    }
}
