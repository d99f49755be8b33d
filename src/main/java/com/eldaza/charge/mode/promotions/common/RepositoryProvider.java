package com.eldaza.charge.mode.promotions.common;

import com.eldaza.charge.mode.promotions.repository.PromotionsRepository;

/**
 * The promotions module's repositories.
 */
public class RepositoryProvider {

    public static PromotionsRepository providerPromotionsRepository() {
        return PromotionsRepository.getInstance();
    }
}
