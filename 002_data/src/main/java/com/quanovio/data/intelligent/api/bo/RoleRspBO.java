/*
 * Holds a list of RoleBO, with Lombok getters and setters only.
 */
package com.quanovio.data.intelligent.api.bo;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class RoleRspBO {

    private List<RoleBO> roleBOS;
}
