/*
 * Declares storage for PriceTag rows. dataFrom groups templates for listing and bulk deletion,
 * while updateDefault and getDefaultPriceTag handle the default template.
 */
package com.minevo.wmpos.dao.repository;

import com.minevo.wmpos.dao.po.PriceTag;
import com.minevo.wmpos.model.swagger.PriceTagTemplateDTO;

import java.util.List;

/**
 * Price-tag templates.
 */
public interface IPriceTagRepository {

    void save(PriceTagTemplateDTO priceTag, int dataFrom);

    long savePriceTagPo(PriceTag priceTag);

    void deleteAllPriceTagByDataFrom(int dataFrom);

    List<PriceTag> loadAll();

    List<PriceTag> getByDataFrom(int dataFrom);

    void deleteById(Long id);

    void updateDefault(Long id);

    PriceTag getByDataFromAndBarcode(int dataFrom, String labelNo);

    PriceTag getDefaultPriceTag();
}
