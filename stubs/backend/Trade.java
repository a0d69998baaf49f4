package backend;

/**
 * Part of the backend stand-in: the ticket trade market: listings, buyer and seller orders, appeals.
 */
class Trade {

    private final Backend backend;

    Trade(Backend backend) {
        this.backend = backend;
    }

    void register() {
    }
}
