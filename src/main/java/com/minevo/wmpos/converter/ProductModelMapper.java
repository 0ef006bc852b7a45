package com.minevo.wmpos.converter;

import com.minevo.wmpos.dao.po.PProductModel;
import com.minevo.wmpos.dao.po.PProductSearchRecord;
import com.minevo.wmpos.model.swagger.ProductIdentifyCodeDTO;
import com.minevo.wmpos.socket.data.ModelCode;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
 * Converts identify codes of products: from the cloud's lists, from sales after a recognition and
 * to the beans shared with peer scales.
 */
@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public interface ProductModelMapper {

    ProductModelMapper INSTANCE = Mappers.getMapper(ProductModelMapper.class);

    /**
     * One row per product of each code: a code naming three products gives three rows. Never null.
     */
    default List<PProductModel> toProductModels(List<ProductIdentifyCodeDTO> productIdentifyCodes) {
        List<PProductModel> result = new ArrayList<>();
        if (productIdentifyCodes == null) {
            return result;
        }
        for (ProductIdentifyCodeDTO dto : productIdentifyCodes) {
            if (dto == null || dto.getInnerProductIds() == null) {
                continue;
            }
            for (String productId : dto.getInnerProductIds()) {
                PProductModel model = new PProductModel();
                model.setProductId(productId);
                model.setIdentifyCode(dto.getIdentifyCode());
                result.add(model);
            }
        }
        return result;
    }

    /**
     * A sale after a recognition binds the product to the code that was on top (kept as the
     * record's imagePath). The rows get new ids when saved.
     */
    @Mapping(target = "id", ignore = true)
    @Mapping(target = "identifyCode", source = "imagePath")
    @Mapping(target = "image", ignore = true)
    PProductModel toRecord(PProductSearchRecord record);

    List<PProductModel> toRecords(List<PProductSearchRecord> records);

    ModelCode toBean(PProductModel model);

    List<ModelCode> toBeans(List<PProductModel> models);
}
