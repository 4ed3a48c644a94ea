package lombok.extern.ohaotian.enums;

/**
 * Stand-in (stubs/framework): the ways a platform service can be called.
 */
public enum ServiceInvokeType {
    Dubbo, HSF, SpringCloud
}
