package app.core.data.mapper;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface Mapper<I, O> {
    Function1<I, O> itemMapper();

    Function1<List<? extends I>, List<O>> listMapper();

    O map(I item);
}
