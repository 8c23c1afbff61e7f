package flows;

import app.wallet.payments.WalletService;

import entries.ChatEntry;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

import sources.PaymentSource;
import sources.SourceQuery;

/**
 * Kind 20 gives the fee schedule of the source of funds that was picked for the card; a source
 * without fees gives none.
 */
public final class ResolveFunction implements Function {
    public final WalletService owner;
    public final ChatEntry card;
    public final SourceQuery query;
    public final int kind;

    public ResolveFunction(WalletService owner, ChatEntry card, SourceQuery query, int kind) {
        this.owner = owner;
        this.card = card;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return Maybe.fromOptional(Optional.ofNullable(((PaymentSource) input).fees));
    }
}
