package backend;

/**
 * Part of the backend stand-in: the shop, addresses, checkout and payment, orders, logistics and refunds.
 */
class Shop {

    private final Backend backend;

    Shop(Backend backend) {
        this.backend = backend;
    }

    void register() {
    }
}
