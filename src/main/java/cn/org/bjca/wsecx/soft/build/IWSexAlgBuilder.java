package cn.org.bjca.wsecx.soft.build;

public interface IWSexAlgBuilder {
}
