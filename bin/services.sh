#!/usr/bin/env bash
# Installs (when missing) and starts the real services the programs use on this machine: MariaDB and Redis.
# Creates the databases data_governance and search_engine and the user dataplat/dataplat that the settings name.
set -euo pipefail

if ! command -v mariadbd >/dev/null 2>&1 || ! command -v redis-server >/dev/null 2>&1; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server redis-server >/dev/null
fi

if ! mysqladmin ping >/dev/null 2>&1; then
    service mariadb start >/dev/null 2>&1 || (mysqld_safe >/dev/null 2>&1 &)
    for _ in $(seq 1 30); do mysqladmin ping >/dev/null 2>&1 && break; sleep 1; done
fi
if ! redis-cli ping >/dev/null 2>&1; then
    service redis-server start >/dev/null 2>&1 || redis-server --daemonize yes --bind 127.0.0.1 >/dev/null
    for _ in $(seq 1 30); do redis-cli ping >/dev/null 2>&1 && break; sleep 1; done
fi

mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS data_governance DEFAULT CHARSET utf8mb4;
CREATE DATABASE IF NOT EXISTS search_engine DEFAULT CHARSET utf8mb4;
CREATE USER IF NOT EXISTS 'dataplat'@'localhost' IDENTIFIED BY 'dataplat';
CREATE USER IF NOT EXISTS 'dataplat'@'127.0.0.1' IDENTIFIED BY 'dataplat';
GRANT ALL ON *.* TO 'dataplat'@'localhost';
GRANT ALL ON *.* TO 'dataplat'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL
echo "MariaDB and Redis are up."
