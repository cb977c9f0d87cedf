/*
 * Maps each reply of the marketing token call to a TokenResult. The shared mapper instance holds
 * no state, so one object can serve every stream.
 */
package app.repository;

import com.brinobex.data.backend.model.MarketConsentTokenEntity;
import com.brinobex.data.repository.MarketingOptRepositoryImpl;

import app.network.convert.ApiResponse;

import io.reactivex.functions.Function;

/**
 * Turns the marketing service's token reply into a TokenResult: a success with an access token
 * gives the token, as "type token" when the reply names a type; anything else gives Empty.
 */
public final class TokenMapper implements Function<ApiResponse<MarketConsentTokenEntity>, MarketingOptRepositoryImpl.TokenResult> {
    public static final TokenMapper mapper = new TokenMapper();

    @Override
    public MarketingOptRepositoryImpl.TokenResult apply(ApiResponse<MarketConsentTokenEntity> it) {
        if (it instanceof ApiResponse.SuccessResponse) {
            MarketConsentTokenEntity body = ((ApiResponse.SuccessResponse<MarketConsentTokenEntity>) it).body;
            // A null body, a null access token and an empty one all fall through to Empty, as does
            // any response that is not a SuccessResponse.
            if (body != null && body.getAccessToken() != null && !body.getAccessToken().isEmpty()) {
                String type = body.getTokenType();
                // Example: type "Bearer" with token "abc" gives "Bearer abc"; a null or empty type
                // gives just "abc".
                String token = type == null || type.isEmpty()
                        ? body.getAccessToken()
                        : type + " " + body.getAccessToken();
                return new MarketingOptRepositoryImpl.TokenResult.Token(token);
            }
        }
        return MarketingOptRepositoryImpl.TokenResult.Empty.INSTANCE;
    }
}
