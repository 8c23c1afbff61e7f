package repositories;

import io.reactivex.rxjava3.core.Maybe;

import model.Address;

/** Loads the driver's payment account at an address (a top-up's WalletService.repository). */
public interface AccountRepository {
    Maybe load(Address address);
}
