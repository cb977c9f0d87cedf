package proto.runtime;

/**
 * Source of the field mergers of the runtime; a merger is built with the factory that made it
 * (the list merger needs nothing from it).
 */
public interface MergerFactory {
}
