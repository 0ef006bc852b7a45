package com.minevo.wmpos.converter;

import com.minevo.wmpos.dao.po.PProduct;
import com.minevo.wmpos.dao.po.PProductLabel;
import com.minevo.wmpos.dao.po.PProductProperties;
import com.minevo.wmpos.model.UpdateStoreProductPriceDTO;
import com.minevo.wmpos.model.swagger.ProductLabelDTO;
import com.minevo.wmpos.model.swagger.ProductPropertyDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.model.swagger.UpdateProductDTO;

import java.util.List;

import org.mapstruct.InheritConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
 * Converts products between the API's StoreProductDTO and the local PProduct rows (prices, counts
 * and ids become text, enums their names, sale times "yyyy-MM-dd HH:mm:ss"), and builds the update
 * requests sent for a product.
 */
@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public interface ProductMapper {

    ProductMapper INSTANCE = Mappers.getMapper(ProductMapper.class);

    String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    @Mapping(target = "sellStartTime", dateFormat = DATE_FORMAT)
    @Mapping(target = "sellEndTime", dateFormat = DATE_FORMAT)
    PProduct toLocalProduct(StoreProductDTO product);

    @Mapping(target = "sellStartTime", dateFormat = DATE_FORMAT)
    @Mapping(target = "sellEndTime", dateFormat = DATE_FORMAT)
    StoreProductDTO toProduct(PProduct product);

    List<StoreProductDTO> toProducts(List<PProduct> products);

    List<PProductProperties> toLocalProductProperties(List<ProductPropertyDTO> properties);

    List<ProductPropertyDTO> toProductProperties(List<PProductProperties> properties);

    List<PProductLabel> toLocalProductLabels(List<ProductLabelDTO> labels);

    List<ProductLabelDTO> toProductLabels(List<PProductLabel> labels);

    /**
     * A label carries nothing of its own beyond the product it belongs to.
     */
    default ProductLabelDTO toProductLabel(PProductLabel label) {
        return label == null ? null : new ProductLabelDTO();
    }

    /**
     * The product's number and picture, for the cloud's product update.
     */
    UpdateProductDTO updateProduct(StoreProductDTO product);

    @InheritConfiguration(name = "updateProduct")
    UpdateProductDTO updateProduct2(StoreProductDTO product);

    UpdateStoreProductPriceDTO updateStoreProductPrice(StoreProductDTO product);
}
