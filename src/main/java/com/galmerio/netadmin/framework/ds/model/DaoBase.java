package com.galmerio.netadmin.framework.ds.model;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.LockMode;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Base of the DAOs: the common calls on the entity type T with the id type K, made in the
 * current Hibernate session of the Spring transaction (bean property sessionFactory).
 */
public abstract class DaoBase<T, K extends Serializable> extends HibernateDaoSupport {

	private final Class<T> persistentClass;

	@SuppressWarnings("unchecked")
	public DaoBase() {
		Class<?> c = getClass();
		while (c.getSuperclass() != DaoBase.class) {
			c = c.getSuperclass();
		}
		Type t = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
		this.persistentClass = (Class<T>) t;
	}

	public Session getCurrentSession() {
		return getSessionFactory().getCurrentSession();
	}

	public void save(T entity) {
		getCurrentSession().save(entity);
	}

	public void update(T entity) {
		getCurrentSession().update(entity);
	}

	public void saveOrUpdate(T entity) {
		getCurrentSession().saveOrUpdate(entity);
	}

	public void delete(T entity) {
		getCurrentSession().delete(entity);
	}

	@SuppressWarnings("unchecked")
	public T findById(K id) {
		return (T) getCurrentSession().get(persistentClass, id);
	}

	/**
	 * @param lock whether the row is read with an upgrade lock
	 */
	@SuppressWarnings("unchecked")
	public T findById(K id, boolean lock) {
		if (lock) {
			return (T) getCurrentSession().get(persistentClass, id, LockMode.UPGRADE);
		}
		return findById(id);
	}

	public List<T> findAll() {
		return findByCriteria();
	}

	@SuppressWarnings("unchecked")
	public List<T> findByCriteria(Criterion... criterion) {
		Criteria crit = getCurrentSession().createCriteria(persistentClass);
		for (Criterion c : criterion) {
			crit.add(c);
		}
		return crit.list();
	}
}
