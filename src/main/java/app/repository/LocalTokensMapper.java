/*
 * Receives the local token list captured before an add. It returns the local data source Maybe,
 * mapped through a TokenListMapper that holds both this mapper and that earlier list.
 */
package app.repository;

import io.reactivex.functions.Function;
import java.util.List;

public final class LocalTokensMapper<T, R> implements Function {
    public final LocalTokenSource localTokenSource;
    public final io.reactivex.Maybe localDataSource;

    public LocalTokensMapper(LocalTokenSource localTokenSource, io.reactivex.Maybe localDataSource) {
        this.localTokenSource = localTokenSource;
        this.localDataSource = localDataSource;
    }

    @Override
    public Object apply(Object o) {
        List localTokensBeforeAdd = (List) o;
        return this.localDataSource.map(new TokenListMapper<>(this, localTokensBeforeAdd));
    }
}
