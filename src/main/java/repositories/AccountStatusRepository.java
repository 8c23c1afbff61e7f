package repositories;

import io.reactivex.rxjava3.core.Maybe;

import model.Address;

/** Loads the state of the driver's payment account at an address (a top-up's WalletService.repository). */
public interface AccountStatusRepository {
    Maybe load(Address address);
}
