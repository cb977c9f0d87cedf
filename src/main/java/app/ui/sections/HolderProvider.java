package app.ui.sections;

/** Describes an entity that knows how to create the type's view holder */
public interface HolderProvider<ITEM> {

  /**
   * Supplies a fresh holder for this item type.
   */
  GenericViewHolder<? extends ITEM> createHolder();
}
